/*
 * Supplies a list of AnimationTarget entries to be animated.
 */
package dynamic.view.render.core.animation;

import java.util.List;

/**
 * 外部提供的动画。
 */
public interface AnimationProvider {
    List<AnimationTarget> getAnimations();
}
