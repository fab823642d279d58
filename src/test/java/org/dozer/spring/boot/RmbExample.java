/*
 * Sets up a Payment-to-Receipt mapping whose amount goes from BigDecimal to RMB text through
 * RmbStringDozerConverter, and offers helpers to get the configured mapper and to map one amount.
 * Both the test and main build the context from this class, call mapper once, then call map for
 * each amount, and read the mapping count afterwards from the context's MetricRegistry.
 */
package org.dozer.spring.boot;

import java.math.BigDecimal;

import com.codahale.metrics.MetricRegistry;

import org.dozer.DozerBeanMapper;
import org.dozer.loader.api.BeanMappingBuilder;
import org.dozer.loader.api.FieldsMappingOptions;
import org.dozer.spring.boot.converters.RmbStringDozerConverter;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Configuration;

/** Example: maps each amount given on the command line to its RMB text, then prints the meter. */
@Configuration
@EnableDozerMapper
public class RmbExample {

    public static class Payment {
        private BigDecimal amount;
        public BigDecimal getAmount() { return amount; }
        public void setAmount(BigDecimal amount) { this.amount = amount; }
    }

    public static class Receipt {
        private String amount;
        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
    }

    /**
     * The mapping is added to the context's own mapper bean, so the returned object is that shared
     * bean with the mapping added.
     */
    static DozerBeanMapper mapper(ApplicationContext context) {
        DozerBeanMapper mapper = context.getBean(DozerBeanMapper.class);
        mapper.addMapping(new BeanMappingBuilder() {
            protected void configure() {
                mapping(Payment.class, Receipt.class).fields("amount", "amount",
                        FieldsMappingOptions.customConverter(RmbStringDozerConverter.class));
            }
        });
        return mapper;
    }

    static String map(DozerBeanMapper mapper, String amount) {
        Payment payment = new Payment();
        // new BigDecimal throws NumberFormatException for text that is not a decimal number, so a
        // bad argument in main stops the loop at that point.
        payment.setAmount(new BigDecimal(amount));
        return mapper.map(payment, Receipt.class).getAmount();
    }

    public static void main(String[] args) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(RmbExample.class);
        DozerBeanMapper mapper = mapper(context);
        for (String amount : args) {
            System.out.println(amount + " -> " + map(mapper, amount));
        }
        System.out.println("mappings: " + context.getBean(MetricRegistry.class).meter("dozer.mappings").getCount());
        context.close();
    }
}
