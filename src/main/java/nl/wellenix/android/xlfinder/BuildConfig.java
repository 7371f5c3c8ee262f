package nl.wellenix.android.xlfinder;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "nl.wellenix.android.dynabloqs.hqware";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "hqware";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.5";
  public static final Boolean AllowDocumentDrafts = false;
  public static final Boolean AutoFocusOnMarkers = false;
  public static final Boolean Autolink = true;
  public static final Boolean GoogleMapsShowPOIS = true;
  public static final Boolean HasCustomApplicationCode = false;
  public static final Boolean HasLoginSettings = false;
  public static final Boolean HasSingleSignOn = false;
  public static final Boolean MultiSelectSetDefault = false;
  public static final Boolean Production = true;
  public static final Boolean RequiresLogin = true;
  public static final Boolean ShouldAutoRenderSingleDocument = false;
  public static final Boolean ShouldObtainUserRootFolders = false;
  public static final Boolean ShowDocumentLoadingScreen = true;
  public static final Boolean ShowListviewHeaders = false;
  public static final Boolean ShowOnBoarding = false;
  public static final Boolean ShowTour = false;
  public static final Boolean ShowUnreadMarker = true;
  public static final Boolean StartwithAnonymousLogin = false;
  public static final Boolean UseLandscapeActivity = false;
  public static final Integer WaitTimeloadScreen = 20;
}
