// Stand-in for SceneView (renderer, not served): a node showing a model; it holds the model and its transform, nothing is drawn.
package io.github.sceneview.node;

import com.google.android.filament.gltfio.FilamentInstance;

import dev.romainguy.kotlin.math.Float3;

public class ModelNode extends Node {
    private final FilamentInstance modelInstance;
    private final boolean autoAnimate;
    private final Float scaleToUnits;
    private Float3 position, rotation, scale;

    public ModelNode(FilamentInstance modelInstance, boolean autoAnimate, Float scaleToUnits, Float3 centerOrigin) {
        this.modelInstance = modelInstance;
        this.autoAnimate = autoAnimate;
        this.scaleToUnits = scaleToUnits;
        this.position = centerOrigin;
    }

    /**
     * Values are taken at once and smooth and smoothSpeed are ignored. SceneView moves the node
     * there gradually when smooth is true.
     */
    public void transform(Float3 position, Float3 rotation, Float3 scale, boolean smooth, float smoothSpeed) {
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
    }
}
