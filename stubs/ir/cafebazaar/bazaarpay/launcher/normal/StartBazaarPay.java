// Stand-in for the BazaarPay activity-result contract: pays nothing; every launch ends at once as "not paid" (false).
package ir.cafebazaar.bazaarpay.launcher.normal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Result contract for a payment: true means paid. No payment screen is installed here, so the
 * launch is answered synchronously with false and no activity is started.
 */
public class StartBazaarPay extends ActivityResultContract<BazaarPayOptions, Boolean> {

    @Override
    public Intent createIntent(Context context, BazaarPayOptions input) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(input.getPaymentUrl()));
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return false;
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, BazaarPayOptions input) {
        return new SynchronousResult<>(false);
    }
}
