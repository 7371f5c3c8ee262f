// Stand-in for SceneView (renderer, not served): a node placed on a detected image; it holds the image.
package io.github.sceneview.ar.node;

import com.google.android.filament.Engine;
import com.google.ar.core.AugmentedImage;

import io.github.sceneview.node.Node;

import java.util.Set;

public class AugmentedImageNode extends Node {
    private final AugmentedImage augmentedImage;
    private final Set<AugmentedImage.TrackingMethod> visibleTrackingMethods;

    /** The last three (callbacks and options of the renderer) are passed null by the caller and not kept. */
    public AugmentedImageNode(Engine engine, AugmentedImage augmentedImage, boolean applyImageScale,
                              Set<AugmentedImage.TrackingMethod> visibleTrackingMethods, Object onTrackingStateChanged, Object onUpdated, Object builder) {
        // engine and applyImageScale are dropped too, so the node never follows the image's pose
        // or scales to its size as it does in SceneView.
        this.augmentedImage = augmentedImage;
        this.visibleTrackingMethods = visibleTrackingMethods;
    }

    public String getImageName() {
        return augmentedImage.getName();
    }
}
