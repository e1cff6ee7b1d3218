/*
 * Rebuilds zzahi objects from a Parcel and allocates zzahi arrays of a given size, serving as that
 * type's Parcelable creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzahi;

public final class AdInfoParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new zzahi(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzahi[size];
   }
}
