/*
 * Rebuilds a FastJsonResponse.Field from a Parcel for the Parcelable framework. It reads int
 * headers until the parcel position reaches end, picks one of nine fields to fill from each
 * header, then passes all nine values to the Field constructor. Fields absent from the parcel keep
 * their starting values of 0, false or null.
 */
package app.parcel.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FieldCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = e_2.C(parcel);

		String outputFieldName = null;
		String concreteTypeName = null;
		zaa converter = null;

		int versionCode = 0;
		int typeIn = 0;
		boolean typeInArray = false;
		int typeOut = 0;
		boolean typeOutArray = false;
		int safeParcelableFieldId = 0;

		while(parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The char cast keeps only the low 16 bits of the header as the field id, so a header
			// of 0x00080006 selects case 6.
			switch((char)header) {
				case 1:
					versionCode = e_2.w(parcel, header);
					continue;
				case 2:
					typeIn = e_2.w(parcel, header);
					continue;
				case 3:
					typeInArray = e_2.t(parcel, header);
					continue;
				case 4:
					typeOut = e_2.w(parcel, header);
					continue;
				case 5:
					typeOutArray = e_2.t(parcel, header);
					continue;
				case 6:
					outputFieldName = e_2.g(parcel, header);
					continue;
				case 7:
					safeParcelableFieldId = e_2.w(parcel, header);
					continue;
				case 8:
					concreteTypeName = e_2.g(parcel, header);
					continue;
				case 9:
					converter = (zaa) e_2.f(parcel, header, zaa.CREATOR);
					continue;
				// Ids outside 1 to 9 are passed with their header to e_2.A rather than stored in
				// any field.
				default:
					e_2.A(parcel, header);
					continue;
			}
		}

		e_2.k(parcel, end);
		return new FastJsonResponse.Field<>(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, safeParcelableFieldId, concreteTypeName, converter);
	}

	@Override
	public final Object[] newArray(int size) {
		// Supplies the typed array the Parcelable contract asks for, with every slot null.
		return new FastJsonResponse.Field[size];
	}
}
