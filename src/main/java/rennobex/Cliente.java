package rennobex;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cliente da empresa de seguros, com os codigos dos seguros de que e titular.
 */
public class Cliente implements Serializable {

    private String codigo;
    private String nome;
    private String morada;
    private String bi;
    private String nif;
    private ArrayList<String> seguros;

    /**
     * Construtor por parametros.
     *
     * @param codigo Codigo do cliente
     * @param nome Nome do cliente
     * @param morada Morada do cliente
     * @param bi BI do cliente
     * @param nif NIF do cliente
     * @param seguros Codigos dos seguros do cliente
     */
    public Cliente(String codigo, String nome, String morada, String bi, String nif, ArrayList<String> seguros) {
        this.codigo = codigo;
        this.nome = nome;
        this.morada = morada;
        this.bi = bi;
        this.nif = nif;
        this.seguros = new ArrayList<String>(seguros);
    }

    /**
     * @return Codigo do cliente
     */
    public String getCodigo() {
        return new String(this.codigo);
    }

    /**
     * @return Nome do cliente
     */
    public String getNome() {
        return new String(this.nome);
    }

    /**
     * @return Morada do cliente
     */
    public String getMorada() {
        return new String(this.morada);
    }

    /**
     * @return BI do cliente
     */
    public String getBI() {
        return new String(this.bi);
    }

    /**
     * @return NIF do cliente
     */
    public String getNIF() {
        return new String(this.nif);
    }

    /**
     * @return Uma copia dos codigos dos seguros do cliente
     */
    public ArrayList<String> getSeguros() {
        return new ArrayList<String>(this.seguros);
    }

    // SETS //
    /**
     * @param seguros Codigos dos seguros do cliente
     */
    public void setseguros(ArrayList<String> seguros) {
        this.seguros = new ArrayList<String>(seguros);
    }

    /**
     * @param codSeg Codigo do seguro a juntar aos do cliente
     */
    public void addCodigoSeguro(String codSeg) {
        this.seguros.add(codSeg);
    }

    /**
     * @param codSeg Codigo do seguro a retirar dos do cliente
     */
    public void removeCodigoSeguro(String codSeg) {
        this.seguros.remove(codSeg);
    }

    @Override
    public boolean equals(Object cli) {
        if (this == cli) {
            return true;
        }
        if (cli == null) {
            return false;
        }
        if (this.getClass() != cli.getClass()) {
            return false;
        }
        Cliente c = (Cliente) cli;
        return (c.getCodigo().equals(this.getCodigo())
                && c.getNome().equals(this.getNome())
                && c.getMorada().equals(this.getMorada())
                && c.getBI().equals(this.getBI())
                && c.getNIF().equals(this.getNIF())
                && c.getSeguros().equals(this.getSeguros()));
    }

    /**
     * @return Uma copia do Cliente
     */
    @Override
    public Cliente clone() {
        return new Cliente(this.getCodigo(), this.getNome(), this.getMorada(), this.getBI(), this.getNIF(), this.getSeguros());
    }

    /**
     * @return Ficha do cliente em forma de string
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("\n\t----Ficha de Cliente----");
        str.append("\nCodigo do Cliente: ");
        str.append(this.getCodigo());
        str.append("\nNome: ");
        str.append(this.getNome());
        str.append("\nMorada: ");
        str.append(this.getMorada());
        str.append("\nBI: ");
        str.append(this.getBI());
        str.append("\nNIF: ");
        str.append(this.getNIF());
        str.append("\nSeguros: ");
        for (String s : this.seguros) {
            str.append(s);
            str.append(" ");
        }
        str.append("\n\t------------------------");
        return str.toString();
    }
}
