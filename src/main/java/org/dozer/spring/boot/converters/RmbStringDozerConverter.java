/*
 * Turns a numeric field into uppercase Chinese currency text during Dozer mapping. convert checks
 * that the source is a Number. toRMB then rounds the amount to fen, builds digit-unit pairs and
 * collapses the zeros.
 */
package org.dozer.spring.boot.converters;

import org.dozer.CustomConverter;
import org.dozer.MappingException;
import org.springframework.stereotype.Component;

@Component
public final class RmbStringDozerConverter implements CustomConverter {


    // Converts an amount to its uppercase Chinese currency notation.
    private String toRMB(double money) {
        char[] nums = { '零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖' };
        // Indexed by digit position from the right, starting at fen; more than 15 fen digits fall
        // outside the arrays.
        char[] units = { '分', '角', '元','拾','佰','仟','万','拾','佰','仟','亿','拾','佰','仟','万'};

        // Scales to fen and rounds, dropping the sign until the end; for example, 12.3 becomes
        // "1230".
        String mon = String.valueOf(Math.round(Math.abs(money)*100+0.00001));
        String tmp="";
        // Reads the digits from the right so that units[i] matches each position; "1230" yields
        // 壹拾贰元叁角零分.
        for (int i = 0; i < mon.length(); i++) {
            int num = mon.charAt(mon.length()-1 - i) - '0';
            tmp = nums[num]+""+units[i]+tmp;
        }
        // Zeros lose their units, runs of zeros merge, and 亿, 万 and 元 absorb a zero before them;
        // the 零零 merge repeats because one pass turns 零零零 into 零零.
        tmp=tmp.replaceAll("零仟","零");
        tmp=tmp.replaceAll("零佰","零");
        tmp=tmp.replaceAll("零拾","零");
        tmp=tmp.replaceAll("零亿","亿");
        tmp=tmp.replaceAll("零万","万");
        tmp=tmp.replaceAll("零元","元");
        tmp=tmp.replaceAll("零角","零");
        tmp=tmp.replaceAll("零分","零");
        tmp=tmp.replaceAll("零零","零");
        tmp=tmp.replaceAll("零亿","亿");
        tmp=tmp.replaceAll("零零","零");
        tmp=tmp.replaceAll("零万","万");
        tmp=tmp.replaceAll("零零","零");
        tmp=tmp.replaceAll("零元","元");
        tmp=tmp.replaceAll("亿万","亿");
        // Drops a trailing zero, turns an empty result (a zero amount) into 零元, and adds 整 after a
        // final 元.
        tmp=tmp.replaceAll("零$","");
        tmp=tmp.replaceAll("^$","零元");
        tmp=tmp.replaceAll("元$","元整");
        // Adds 负 only for negative amounts that do not round to zero fen.
        return (money < 0 && !mon.equals("0") ? "负" : "") + tmp;
    }


    @Override
    public Object convert(Object existingDestinationFieldValue,
                          Object sourceFieldValue, Class<?> destinationClass,
                          Class<?> sourceClass) {
        // A null source maps to null before its class is checked.
        if (sourceFieldValue == null) {
            return null;
        }
        // Takes any Number source class; any other pairing throws.
        if (Number.class.isAssignableFrom(sourceClass)
                && sourceFieldValue instanceof Number) {
            try {
                return this.toRMB(((Number) sourceFieldValue).doubleValue());
            } catch (SecurityException e) {
                throw new MappingException(e);
            } catch (IllegalArgumentException e) {
                throw new MappingException(e);
            }
        } else {
            throw new MappingException(
                    "Converter RmbStringDozerConverter used incorrectly."
                            + " Arguments passed in were:"
                            + existingDestinationFieldValue + " and "
                            + sourceFieldValue);
        }


    }
}
