package strategy;

public interface Strategy {
}
