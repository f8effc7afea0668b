// Stand-in for a shrunk AndroidX base class that ViewStubAlpha/ViewStubBeta extend; it has no members.
package O;

public class E_2 {
}
