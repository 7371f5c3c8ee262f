// Stand-in for SceneView (renderer, not served): the AR camera view. It shows nothing and starts no AR session, so the session callbacks
// are kept but never called; its nodes are only held.
package io.github.sceneview.ar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.filament.Engine;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;

import io.github.sceneview.loaders.ModelLoader;
import io.github.sceneview.node.Node;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ARSceneView extends View {
    private final Node scene = new Node();
    private final Engine engine = new Engine();
    private final ModelLoader modelLoader = new ModelLoader();
    private Function2<? super Session, ? super Config, Unit> sessionConfiguration;
    private Function2<? super Session, ? super Frame, Unit> onSessionUpdated;

    public ARSceneView(Context context) {
        super(context);
    }

    public ARSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configureSession(Function2<? super Session, ? super Config, Unit> sessionConfiguration) {
        this.sessionConfiguration = sessionConfiguration;
    }

    public void setOnSessionUpdated(Function2<? super Session, ? super Frame, Unit> onSessionUpdated) {
        this.onSessionUpdated = onSessionUpdated;
    }

    public Engine getEngine() { return engine; }
    public ModelLoader getModelLoader() { return modelLoader; }
    public List<Node> getChildNodes() { return scene.getChildNodes(); }
    public void addChildNode(Node node) { scene.addChildNode(node); }
    public void clearChildNodes() { scene.clearChildNodes(); }

    /**
     * Only the nodes and callbacks are dropped here. SceneView's destroy also releases the engine,
     * loaders and AR session, none of which this stub sets up.
     */
    public void destroy() {
        scene.clearChildNodes();
        sessionConfiguration = null;
        onSessionUpdated = null;
    }
}
