/*
 * Preview source that reports the request's current version and decodes the request's cached bytes
 * on the IO dispatcher. load returns null when no bytes are cached. When decoding suspends, it
 * hands the coroutine suspension marker straight back so the caller suspends too.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PreviewLoader implements PreviewSource {
   public final PreviewRequest request;

   public PreviewLoader(PreviewRequest request) {
      this.request = request;
   }

   @Override
   public final int getVersion() {
      return this.request.versions.current();
   }

   @Override
   public final Object load(ContinuationFrame completion) {
      byte[] cached = this.request.data;
      if (cached == null) {
         return null;
      } else {
         Object result = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, new DecodeBlock(cached, null, 4), completion);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
         return (PreviewResult) result;
      }
   }
}
