// Stand-in for protobuf-javalite's MessageLiteOrBuilder (protobuf-javalite is not on the class
// path), under its minified name: the type shared by lite messages and their builders.
package unnamed;

/** Marks a lite message or a builder of one. */
public interface bj8 {
}
