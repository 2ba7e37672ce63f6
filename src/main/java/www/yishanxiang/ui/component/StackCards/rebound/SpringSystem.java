package www.yishanxiang.ui.component.StackCards.rebound;

/**
 * The loop that moves the card stack's springs, as its listeners receive it.
 */
public class SpringSystem {
}
