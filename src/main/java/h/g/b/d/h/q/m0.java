/*
 * Empty abstract base that puts j0 under SafeParcelableBase, adding no members.
 */
package h.g.b.d.h.q;

import common.internal.parcel.SafeParcelableBase;

public abstract class m0 extends SafeParcelableBase {
}
