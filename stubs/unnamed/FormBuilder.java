// Stand-in for okhttp3.FormBody.Builder: collects form fields and builds a FormData.
package unnamed;

import okhttp3.FormBody;

/** Collects the fields of a URL-encoded form in the order they are added. */
public final class FormBuilder {
    private final FormBody.Builder builder = new FormBody.Builder();

    /** Adds one field; name and value are encoded when the form is built. */
    public FormBuilder add(String name, String value) {
        builder.add(name, value);
        return this;
    }

    public FormData build() {
        return new FormData(builder.build());
    }
}
