package rennobex;

import java.io.Serializable;

/**
 * Clausula de um seguro: acresce ao preco anual do seguro uma percentagem.
 */
public class Clausula implements Serializable {

    private String codigo;
    private String texto;
    private double acrescento;

    /**
     * Construtor por parametros.
     *
     * @param codigo Codigo da clausula
     * @param texto Descricao textual da clausula
     * @param acrescento Percentagem que acresce ao preco do seguro
     */
    public Clausula(String codigo, String texto, double acrescento) {
        this.codigo = codigo;
        this.texto = texto;
        this.acrescento = acrescento;
    }

    /**
     * @return Codigo da clausula
     */
    public String getCodigo() {
        return new String(this.codigo);
    }

    /**
     * @return Descricao textual da clausula
     */
    public String getTXT() {
        return new String(this.texto);
    }

    /**
     * @return Percentagem que acresce ao preco do seguro
     */
    public double getAcrescento() {
        return this.acrescento;
    }

    @Override
    public boolean equals(Object cla) {
        if (this == cla) {
            return true;
        }
        if (cla == null) {
            return false;
        }
        if (this.getClass() != cla.getClass()) {
            return false;
        }
        Clausula c = (Clausula) cla;
        return (c.getCodigo().equals(this.getCodigo())
                && c.getTXT().equals(this.getTXT())
                && c.getAcrescento() == this.getAcrescento());
    }

    /**
     * @return Uma copia da Clausula
     */
    @Override
    public Clausula clone() {
        return new Clausula(this.getCodigo(), this.getTXT(), this.getAcrescento());
    }

    /**
     * @return Clausula em forma de string, numa linha
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("Clausula ");
        str.append(this.getCodigo());
        str.append(": ");
        str.append(this.getTXT());
        str.append(" (+");
        str.append(this.getAcrescento());
        str.append(" %)");
        return str.toString();
    }
}
