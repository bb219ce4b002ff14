package unnamed;

import com.bradania.mendeley.R;

/** The banners under the library list: the model's bulk download and upload state and the bottom upsell. */
public final class Banners {
    /** The trial offer; its text is R.string.library_trial_offer. */
    public static final BannerState TRIAL_OFFER = new BannerState(null, null, null);

    private Banners() {
    }

    /** The bulk download's progress while it runs, else the upload banner while the model uploads a PDF; null otherwise. */
    public static BannerState bannerFor(LibraryViewModel viewModel, cx1 composer, int changed) {
        BulkDownloadProgress bulk = viewModel.getBulkDownload().getProgress().getValue();
        if (bulk != null) {
            return new BannerState(viewModel.getAppContext().getString(R.string.library_downloading, bulk.getTitle())
                    + " " + bulk.getCompleted() + "/" + bulk.getTotal(), null, null);
        }
        if (!viewModel.isUploading()) {
            return null;
        }
        return new BannerState(viewModel.getAppContext().getString(R.string.library_add_uploading, viewModel.getUploadingName()), null, null);
    }

    /** The trial offer at the bottom while the promo slot is on. */
    public static void bottomBanner(int changed, cx1 composer, boolean showPromo) {
        if (showPromo) {
            LibraryScreenPartsKt.PromoBar(composer.getComposer(), 0);
        }
    }
}
