package callbacks;

/** ImageImportHost under the name the import screen implements. */
public interface ItemClickListener extends app.callbacks.ImageImportHost {
}
