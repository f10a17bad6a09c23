/*
 * Builder for CourseCardAdapter messages; both constructors start from its default instance.
 */
package app.measurement;

import common.CourseListHost;

public final class ConfigBuilder extends AbstractMessageBuilder<CourseCardAdapter, ConfigBuilder> {
    public ConfigBuilder() {
        super(CourseCardAdapter.getDefaultInstance());
    }

    public ConfigBuilder(CourseListHost courseListHost) {
        super(CourseCardAdapter.getDefaultInstance());
    }
}
