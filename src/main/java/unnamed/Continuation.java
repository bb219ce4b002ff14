/*
 * Resumable callback that supplies its context holder and accepts the value it resumes with.
 */
package unnamed;

public interface Continuation {
   CoroutineContextHolder getContext();

   void resumeWith(Object value);
}
