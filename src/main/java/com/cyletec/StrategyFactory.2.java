package com.cyletec;

public interface StrategyFactory {
}
