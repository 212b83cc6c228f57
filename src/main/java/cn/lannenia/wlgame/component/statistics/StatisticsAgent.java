package cn.lannenia.wlgame.component.statistics;

/**
 * The name the main page's fragments use for StatisticsReporter: the same reports, through the
 * same static methods.
 */
public class StatisticsAgent extends StatisticsReporter {
}
