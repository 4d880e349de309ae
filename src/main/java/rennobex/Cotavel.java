package rennobex;

/**
 * Entidade cotada em bolsa: o gestor da empresa de seguros guarda o seu valor em bolsa.
 */
public interface Cotavel {

    /**
     * @return O valor em bolsa
     */
    public double getValorBolsa();

    /**
     * @param valor Novo valor em bolsa
     */
    public void setValorBolsa(double valor);

    /**
     * @param valor Valor em bolsa no inicio
     */
    public void setValorInicio(double valor);
}
