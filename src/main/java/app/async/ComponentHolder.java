/*
 * Returns, from b(), the component array it was given at construction.
 */
package app.async;

public final class ComponentHolder implements q8.e_2 {
    public final p8.c_2[] components;

    public ComponentHolder(p8.c_2[] components) {
        this.components = components;
    }

    @Override
    public final p8.c_2[] b() {
        p8.c_2[] sharedComponents = PdfFileItem.a;
        return components;
    }
}
