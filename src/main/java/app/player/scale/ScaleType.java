package app.player.scale;

/** How the gift-video player fits a video into its view. */
public enum ScaleType {
    ScaleToFill,
    ScaleAspectFitCenter,
    ScaleAspectFill
}
