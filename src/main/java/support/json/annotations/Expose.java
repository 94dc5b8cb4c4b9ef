package support.json.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 利用注解序列化或者反序列化字段
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Expose {
	
	/**
	 * @Description : 设置字段不参与序列化
	 * @return
	 */
	public boolean serialize() default true;

	/**
	 * @Description : 设置字段不参与反序列化
	 * @return
	 */
	public boolean deserialize() default true;
}
