/*
 * Binder callback interface that delivers a Status together with an app set ID info object.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public interface AppSetIdCallback extends IInterface {
    void onAppSetIdInfo(Status status, zzc info) throws RemoteException;
}
