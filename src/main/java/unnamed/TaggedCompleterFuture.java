/*
 * Future whose pending description shows a tag taken from its completer's owner.
 */
package unnamed;

public final class TaggedCompleterFuture extends FutureHelper {

    public final DigitalInkFuture completer;

    public TaggedCompleterFuture(DigitalInkFuture completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        com.google.android.gms.internal.mlkit_vision_digital_ink.e owner =
                (com.google.android.gms.internal.mlkit_vision_digital_ink.e) completer.ownerRef.get();
        // When ownerRef yields null, the text warns that the future will fail instead of showing a
        // tag.
        if (owner == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return StringsKt.format("tag=[", String.valueOf(owner.a), "]");
    }
}
