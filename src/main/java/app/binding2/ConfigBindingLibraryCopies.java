/*
 * Builds a multi-line text description of an image-loading configuration from untyped slots. The
 * only constructor fixes the variant at 2, so toString always takes the describing branch, and
 * other variants fall back to Object's identity string. That branch first checks that the slots it
 * reads hold objects of the expected types. It then calls toString on four of them and splices the
 * results between fixed labels and literal values. Callers must fill every checked slot before
 * calling toString.
 */
package app.binding2;

import java.util.Locale;

/**
 * Copy of Sketch's Configuration (its toString) that R8 merged into ConfigBinding as variant 2, moved
 * here unchanged. The library runs its own copy; this reaches non-public members.
 */
public final class ConfigBindingLibraryCopies {
    /**
     * Selects the toString branch; it is final and set only in the constructor, so it never
     * changes afterwards.
     */
    public final int variant;
    public Object root;
    public Object firstValue;
    public Object firstTitle;
    public Object firstIcon;
    public Object secondTitle;
    public Object secondIcon;
    public Object firstIndicator;
    public Object thirdIcon;
    public Object thirdTitle;
    public Object secondValue;
    public Object thirdValue;
    public Object firstCaption;
    public Object fourthIcon;
    public Object fifthIcon;
    public Object secondCaption;
    public Object secondValueLayout;
    public Object thirdValueLayout;
    public Object secondIndicator;
    public Object thirdIndicator;
    public Object thirdCaption;
    public ConfigBindingLibraryCopies() {
        this.variant = 2;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
            case 1:
            default:
                return super.toString();
            // Each cast-and-getClass line below throws ClassCastException if a slot holds another
            // type and NullPointerException if it is null, so a half-filled object fails here
            // instead of printing a partial description.
            case 2:
                ((uri.UriModelRegistry) this.firstTitle).getClass();
                ((qrcode.QrCodeWriter) this.secondTitle).getClass();
                // Only these four slots (disk cache, bitmap pool, memory cache and executor)
                // contribute their own text; every other listed component appears as a fixed name.
                String str = ((config.ConfigHolder) this.thirdTitle).toString();
                String str2 = ((decode.ImageDecodeOptions) this.firstCaption).toString();
                String str3 = ((app.cache.holder.DispatchHolder) this.secondCaption).toString();
                ((qrcode.QrCodeWriter) this.thirdCaption).getClass();
                ((app.sdk.SdkManager) this.firstValue).getClass();
                Locale locale = Locale.US;
                ((appconfig.AppConfig) this.secondValue).getClass();
                ((app.image.AppCallbacks) this.thirdValue).getClass();
                ((app.image.AppCallbacks) this.secondValueLayout).getClass();
                ((app.image.AppCallbacks) this.thirdValueLayout).getClass();
                ((oaid.OaidManager) this.firstIndicator).getClass();
                ((fingerprint.DefaultImageHandler) this.secondIndicator).getClass();
                ((logging.Logger2) this.thirdIndicator).getClass();
                ((app.pay.MultiTaskHelper) this.secondIcon).getClass();
                String str4 = ((app.pay.MultiTaskHelper) this.firstIcon).toString();
                ((com.google.android.material.appbar.a_2) this.thirdIcon).getClass();
                ((oaid.OaidManager) this.fourthIcon).getClass();
                ((extras.ExtraConfig) this.fifthIcon).getClass();
                // The flag values are literals, so every result ends with the same five false
                // entries; for example, if thirdTitle's toString gives X, the third line reads
                // diskCache：X.
                return "Configuration: \nuriModelManager：UriModelManager\noptionsFilterManager：OptionsFilterManager\ndiskCache：" + str + "\nbitmapPool：" + str2 + "\nmemoryCache：" + str3 + "\nprocessedImageCache：" + "ProcessedImageCache" + "\nhttpStack：" + "HurlStack(maxRetryCount=0,connectTimeout=7000,readTimeout=7000,userAgent=null)" + "\ndecoder：" + "ImageDecoder" + "\ndownloader：" + "ImageDownloader" + "\norientationCorrector：" + "ImageOrientationCorrector" + "\ndefaultDisplayer：" + "DefaultImageDisplayer" + "\nresizeProcessor：" + "ResizeImageProcessor" + "\nresizeCalculator：" + "ResizeCalculator" + "\nsizeCalculator：" + "ImageSizeCalculator" + "\nfreeRideManager：" + "FreeRideManager" + "\nexecutor：" + str4 + "\nhelperFactory：" + "HelperFactory" + "\nrequestFactory：" + "RequestFactory" + "\nerrorTracker：" + "ErrorTracker" + "\npauseDownload：" + false + "\npauseLoad：" + false + "\nlowQualityImage：" + false + "\ninPreferQualityOverSpeed：" + false + "\nmobileDataPauseDownload：" + false;
        }
    }
}
