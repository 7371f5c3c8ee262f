// Stand-in for SceneView (renderer, not served): loads models; here it reads no file and gives an empty instance.
package io.github.sceneview.loaders;

import com.google.android.filament.gltfio.FilamentInstance;

import java.io.File;
import java.nio.Buffer;

import kotlin.jvm.functions.Function1;

public class ModelLoader {
    /**
     * resourceResolver is never called, unlike SceneView, which asks it for the model's external
     * resources.
     */
    public FilamentInstance createModelInstance(File file, Function1<String, Buffer> resourceResolver) {
        return new FilamentInstance();
    }
}
