// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served): makes a Holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {
    T createHolder();
}
