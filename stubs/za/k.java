// Stand-in (compile-only) for an R8-renamed class za.k whose source is not in the tree; named only by the default
// branch of app/listeners/ActionClickListener (action ids above 4, which no screen passes), which calls u().
package za;

public class k {
    public void u() {
    }
}
