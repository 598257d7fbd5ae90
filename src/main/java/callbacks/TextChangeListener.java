package callbacks;

/** ImportFileListener under the name the import screen implements. */
public interface TextChangeListener extends app.callbacks.ImportFileListener {
}
