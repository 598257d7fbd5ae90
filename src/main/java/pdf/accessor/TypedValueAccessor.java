/*
 * Abstract pj.g_2 base holding a per-instance value type and accepted-type list; d() and f() are
 * final, b() and j() overridable, j() defaulting to false.
 */
package pdf.accessor;

import java.util.List;

public abstract class TypedValueAccessor extends pj.g_2 {
    public final List<pj.j_2> acceptedTypes;
    public final pj.d_2 valueType;

    public TypedValueAccessor(pj.d_2 valueType) {
        this.valueType = valueType;
        // Always ARRAY then INTEGER, whatever valueType is passed in.
        this.acceptedTypes = kotlin.collections.CollectionsKt.listOf(new pj.j_2[]{new pj.j_2(pj.d_2.ARRAY), new pj.j_2(pj.d_2.INTEGER)});
    }

    @Override
    public List<pj.j_2> b() {
        return this.acceptedTypes;
    }

    @Override
    public final pj.d_2 d() {
        return this.valueType;
    }

    @Override
    public final boolean f() {
        return false;
    }

    public boolean j() {
        return false;
    }
}
