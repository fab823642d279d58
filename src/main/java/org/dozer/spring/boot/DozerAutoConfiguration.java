package org.dozer.spring.boot;

import java.util.Collections;
import java.util.List;

import com.codahale.metrics.MetricRegistry;

import org.dozer.CustomConverter;
import org.dozer.DozerBeanMapper;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Gives the application one Dozer mapper that knows every CustomConverter bean of the context and
 * meters its mappings in the MetricRegistry bean as "dozer.mappings".
 */
@Configuration
@ComponentScan("org.dozer.spring.boot.converters")
public class DozerAutoConfiguration {

    @Bean
    public MetricRegistry metricRegistry() {
        return new MetricRegistry();
    }

    @Bean
    public DozerBeanMapper dozerBeanMapper(List<CustomConverter> customConverters,
                                           MetricRegistry metricRegistry) {
        DozerMetricEventListener listener = new DozerMetricEventListener();
        listener.metricRegistry = metricRegistry;
        listener.meter = metricRegistry.meter("dozer.mappings");
        DozerBeanMapper mapper = new DozerBeanMapper();
        mapper.setCustomConverters(customConverters);
        mapper.setEventListeners(Collections.singletonList(listener));
        return mapper;
    }
}
