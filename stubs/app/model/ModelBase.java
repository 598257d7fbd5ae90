// Stand-in for ML Kit's remote model base type (outside code) that app/model/ModelRegistry keys its
// handlers by; compile-only.
package app.model;

public abstract class ModelBase {
}
