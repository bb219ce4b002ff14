package unnamed;

import org.json.JSONObject;

/** Maps one JSON object to a value, by kind. Kind 26 reads a folder as syncStateToJson writes it. */
public final class JsonMappers implements UnaryFunction {
    public final int kind;

    public JsonMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        JSONObject object = (JSONObject) value;
        try {
            switch (kind) {
                case 26: {
                    // An absent or empty parentId reads as a top-level folder.
                    String parentId = object.optString("parentId");
                    return new Folder(object.getString("id"), object.getString("name"),
                            parentId.isEmpty() ? null : parentId);
                }
                default:
                    throw new IllegalStateException("No JSON mapper of kind " + kind);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a JSONException unchanged, as MendeleySyncJson.documentFromJson does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
