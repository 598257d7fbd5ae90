package callbacks;

/** ImportImageListener under the name the import screen implements. */
public interface MultiSelectListener extends app.callbacks.ImportImageListener {
}
