package carousel;

/**
 * One entry of CarouselDebugDecoration's list: a keyline of the carousel. The decoration draws one
 * line per entry and reads nothing else from it.
 */
public final class CarouselItem {
}
