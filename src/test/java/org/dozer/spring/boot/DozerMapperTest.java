/*
 * Builds a Spring context from RmbExample for each test and checks that the mapper holds the
 * converter bean and maps a BigDecimal amount to RMB text, that the "dozer.mappings" meter counts
 * every mapping, and that the converter, called directly, meets fixed text, null and type rules.
 */
package org.dozer.spring.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import com.codahale.metrics.MetricRegistry;

import org.dozer.DozerBeanMapper;
import org.dozer.MappingException;
import org.dozer.spring.boot.converters.RmbStringDozerConverter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class DozerMapperTest {

    private AnnotationConfigApplicationContext context;
    private DozerBeanMapper mapper;

    /**
     * A fresh context per test gives each test its own mapper and registry, so the meter starts at
     * zero and the amount mapping is added only once.
     */
    @Before
    public void start() {
        context = new AnnotationConfigApplicationContext(RmbExample.class);
        mapper = RmbExample.mapper(context);
    }

    @After
    public void stop() {
        context.close();
    }

    @Test
    public void enableDozerMapperGivesMapperThatConvertsThroughConverterBean() {
        assertTrue(mapper.getCustomConverters().contains(context.getBean(RmbStringDozerConverter.class)));
        assertEquals("壹拾贰元叁角肆分", RmbExample.map(mapper, "12.34"));
    }

    @Test
    public void meterCountsEachMapping() {
        for (int i = 0; i < 3; i++) {
            RmbExample.map(mapper, "1");
        }
        assertEquals(3, context.getBean(MetricRegistry.class).meter("dozer.mappings").getCount());
    }

    @Test
    public void converterRules() {
        RmbStringDozerConverter converter = context.getBean(RmbStringDozerConverter.class);
        // Each pair is an input and its exact expected text; "0.285" expects the text for 0.29 and
        // "-0.001" the text for zero, so amounts are rounded to cents before wording.
        String[][] cases = { { "12.34", "壹拾贰元叁角肆分" }, { "1005.5", "壹仟零伍元伍角" },
                { "100000000", "壹亿元整" }, { "0.285", "贰角玖分" }, { "100.05", "壹佰元零伍分" }, { "0", "零元整" },
                { "-0.001", "零元整" } };
        for (String[] c : cases) {
            assertEquals(c[1], converter.convert(null, new BigDecimal(c[0]), String.class, BigDecimal.class));
        }
        assertNull(converter.convert(null, null, String.class, BigDecimal.class));
        // A String source value must raise MappingException rather than be converted.
        assertThrows(MappingException.class, () -> converter.convert(null, "1", String.class, String.class));
    }
}
