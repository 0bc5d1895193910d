package unnamed;

import com.google.common.collect.MultimapBuilder;

public final class ObjectMultimapBuilder extends MultimapBuilder.OOoOO0<Object> {
}
