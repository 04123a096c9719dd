/*
 * Self-typed contract: attach takes a Class and a d_2, returning T.
 */
package binding;

import l8.d_2;

public interface Bindable<T extends Bindable<T>> {

    <U> T attach(Class<U> type, d_2<? super U> dataConsumer);

}
