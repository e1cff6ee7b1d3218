package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbwv;
import com.google.android.gms.internal.ads.zzbwz;

/**
 * Remote interface that takes requests and answers through the given callback.
 */
public interface AdRequestService extends IInterface {

	/**
	 * Both calls answer through the callback rather than a return value and may throw
	 * RemoteException.
	 */
	void onRequestAd(zzbwv request, RequestCallback callback)
			throws RemoteException;

	/**
	 * Same contract as onRequestAd, but for a config request.
	 */
	void onRequestConfig(zzbwz request, RequestCallback callback)
			throws RemoteException;
}
