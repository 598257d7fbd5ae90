// Stand-in for ML Kit's base-model enum (outside code) that app/model/ModelKey builds EnumMaps over;
// compile-only.
package app.fields;

public enum ModelField {
}
