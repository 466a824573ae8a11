// Stand-in for the BazaarPay launcher options: carries the payment URL that a payment would open.
package ir.cafebazaar.bazaarpay.launcher.normal;

public class BazaarPayOptions {
    private final String paymentUrl;

    private BazaarPayOptions(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public static class Builder {
        private final String paymentUrl;

        private Builder(String paymentUrl) {
            this.paymentUrl = paymentUrl;
        }

        public static Builder paymentUrl(String paymentUrl) {
            return new Builder(paymentUrl);
        }

        public BazaarPayOptions build() {
            return new BazaarPayOptions(paymentUrl);
        }
    }
}
