/*
 * A final subclass of E_2 that declares no members of its own.
 */
package app.belrivex;

import O.E_2;

public final class ViewStubAlpha extends E_2 {
}
