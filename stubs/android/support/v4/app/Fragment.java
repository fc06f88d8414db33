// Stand-in for the support library's Fragment type, which the served arouter-compiler 1.5.2 looks up by name
// when it writes ARouter's tables (an AndroidX build maps it with Jetifier, which this Maven build lacks).
// Nothing in the program uses it.
package android.support.v4.app;

public class Fragment {
}
