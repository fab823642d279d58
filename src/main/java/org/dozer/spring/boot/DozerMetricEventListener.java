package org.dozer.spring.boot;

import com.codahale.metrics.Meter;
import com.codahale.metrics.MetricRegistry;

import org.dozer.DozerEventListener;
import org.dozer.event.DozerEvent;

/**
 * Dozer calls these hooks around each mapping and each destination write; the meter is marked once
 * for each finished mapping.
 */
public class DozerMetricEventListener implements DozerEventListener {

    MetricRegistry metricRegistry;

    Meter meter;


    public void mappingStarted(DozerEvent event) {

    }

    public void preWritingDestinationValue(DozerEvent event) {

    }

    public void postWritingDestinationValue(DozerEvent event) {

    }

    public void mappingFinished(DozerEvent event) {
        meter.mark();
    }
}
