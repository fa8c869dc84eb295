/*
 * Concrete Pop that adds writing to and reading from an Android Parcel on top of the stored
 * fields.
 */
package app.pop.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PopImpl extends AbstractPop
{
    PopImpl(final String name, final String city, final String country, final String countryCode, final double latitude, final double longitude) {
        super(name, city, country, countryCode, latitude, longitude);
    }
    
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings, then the two doubles; createFromParcel reads in the same order, so
     * adding or reordering a field means changing both methods.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.getName());
        parcel.writeString(this.getCity());
        parcel.writeString(this.getCountry());
        parcel.writeString(this.getCountryCode());
        parcel.writeDouble(this.getLatitude());
        parcel.writeDouble(this.getLongitude());
    }

    public static final Parcelable.Creator<PopImpl> CREATOR = new Parcelable.Creator<PopImpl>() {
        public PopImpl createFromParcel(final Parcel parcel) {
            // Java evaluates arguments left to right, so the reads run in write order: name, city,
            // country, countryCode, latitude, longitude.
            return new PopImpl(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble());
        }
        
        public PopImpl[] newArray(final int size) {
            return new PopImpl[size];
        }
    };
}
