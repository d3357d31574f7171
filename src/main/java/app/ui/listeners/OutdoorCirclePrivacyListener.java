/*
 * Supplies the callback type the privacy agreement dialog expects, and is constructed with an
 * outdoor circle fragment.
 */
package app.ui.listeners;

import com.ralvalor.travel.common.PrivacyAgreementDialog;
import com.ralvalor.travel.ui.fragment.OutdoorCircleFragment;

public class OutdoorCirclePrivacyListener implements PrivacyAgreementDialog.PrivacyCallback {

    public OutdoorCirclePrivacyListener(OutdoorCircleFragment fragment) {
    }
}
