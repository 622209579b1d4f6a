/*
 * Returns the trimmed first capture group of the first match of regex in pInput. It returns null
 * when nothing matches or the regex has no group. Any exception, such as an invalid regex or a
 * group that did not take part, also yields null.
 */
package com.example.gameframetool.tool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyPattern {

    public static String extractGroup(String regex,String pInput){
        String result=null;
        try {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(pInput);
            if (m.find()) {//寻找是否存在匹配的结果
                if (m.groupCount()>=1){//判断是否至少有一个分组（括号），否则返回null；
                    result=m.group(1).trim();//group(1),表示这个表达式的有括号的组，在表达式中按照(（）)出现的顺序提取分组。
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
