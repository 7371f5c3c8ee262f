// Stand-in for SceneView (renderer, not served): a node of the scene, holding its child nodes.
package io.github.sceneview.node;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private final List<Node> childNodes = new ArrayList<>();

    public List<Node> getChildNodes() {
        return childNodes;
    }

    public void addChildNode(Node node) {
        // No parent is set on the added node, unlike SceneView, where the added child gets this
        // node as its parent.
        childNodes.add(node);
    }

    public void clearChildNodes() {
        childNodes.clear();
    }
}
